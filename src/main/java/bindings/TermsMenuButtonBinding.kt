package bindings

import android.widget.Button

/** The views of honey_cbs_terms_menu_button_view: the root is the button. */
class TermsMenuButtonBinding(val root: Button, val button: Button)
