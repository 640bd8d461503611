package com.eldelin.looke.common.view.bottomFilter

import java.util.HashMap

/**
 * Map values may be null, so implementations must handle null entries.
 */
interface OnFilterClick {
    fun onSetFilter(filter: HashMap<String, Any>)
}
