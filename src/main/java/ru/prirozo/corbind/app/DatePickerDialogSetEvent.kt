package ru.prirozo.corbind.app

import android.widget.DatePicker

/** Corbind event for [DatePickerDialog] `onDateSet` listener. */
data class DatePickerDialogSetEvent(
    val view: DatePicker,
    val year: Int,
    val monthOfYear: Int,
    val dayOfMonth: Int
)
