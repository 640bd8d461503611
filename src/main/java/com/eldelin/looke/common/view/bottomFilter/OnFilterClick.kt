/*
 * Callback interface that hands a chosen filter over as a String-to-Any map.
 */
package com.eldelin.looke.common.view.bottomFilter

import java.util.HashMap

interface OnFilterClick {
    fun onSetFilter(filter: HashMap<String, Any>)
}
