package app.bindings

import android.widget.TextView

/** Views of honey_cbs_section_header_view. */
class SectionHeaderBinding(val subtitle: TextView, val title: TextView)
