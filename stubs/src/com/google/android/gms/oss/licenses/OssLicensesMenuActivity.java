// Stand-in for Google's play-services-oss-licenses (not served by the registry): the screen that
// lists the open source licences, here a titled page without the generated list.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        TextView text = new TextView(this);
        text.setText("Open source licenses");
        setContentView(text);
    }
}
