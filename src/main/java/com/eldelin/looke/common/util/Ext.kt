/*
 * Small helpers shared across the app's screens. They load images with Glide under several
 * placeholder, crop and corner options; format rupiah amounts, dates and "time ago" labels; toggle
 * view visibility; run fragment transactions; hide the soft keyboard; and build OkHttp request
 * bodies. Most helpers are independent. The one shared state is the top-level StringBuilder that
 * toIdr reuses on every call.
 */
package com.eldelin.looke.common.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eldelin.looke.common.helper.SafeClickListener
import com.eldelin.looke.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

private val emailRegex = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");


/**
 * matches() requires the whole string to fit the pattern, not just a substring.
 */
fun String.isEmail() = emailRegex.matcher(this).matches()

fun placeholderCircle(context: Context): CircularProgressDrawable {
    // Starts the spinner right away, so it animates while it is shown as a Glide placeholder; a
    // new instance is created for each call.
    return CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }
}

fun ImageView.loadBitmap(imageUri: Any) {
    // Glide shows fallback when the model is null and error when loading fails; both use the same
    // drawable here.
    Glide.with(this.context)
        .load(imageUri)
        .apply(RequestOptions())
        .placeholder(placeholderCircle(context))
        .fallback(R.drawable.image_null)
        .error(R.drawable.image_null)
        .into(this)
}
fun ImageView.load(imageUri: Any) {
    // imageUri must be a String or the cast throws ClassCastException. The request carries the
    // WebView default User-Agent header rather than Glide's own.
    val gUrl = GlideUrl(
        imageUri as String,
        LazyHeaders.Builder()
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
            .build()
    )

    Glide.with(this.context)
        .load(gUrl)
        .apply(RequestOptions())
        .placeholder(placeholderCircle(context))
        .fallback(R.drawable.image_null)
        .error(R.drawable.image_null)
        .into(this)
}


/**
 * RGB_565 stores no alpha channel. AT_LEAST keeps the decoded image no smaller than the requested
 * size before centerCrop.
 */
fun ImageView.loadSrc(imageUri: Any) {
    Glide.with(this.context)
        .load(imageUri)
        .apply(
            RequestOptions().apply {
                format(DecodeFormat.PREFER_RGB_565)
                downsample(DownsampleStrategy.AT_LEAST)
                centerCrop()
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }
        )
        .placeholder(placeholderCircle(context))
        .fallback(R.drawable.image_null)
        .error(R.drawable.image_null)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                placeholderCircle(context)
            }
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                setImageDrawable(errorDrawable)
            }

            // Left empty, so the view keeps its last drawable when Glide clears the request.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun ImageView.loadToBackground(imageUri: Any) {
    // The loaded image goes to the view's background, while a failure sets the error drawable as
    // the image source instead.
    Glide.with(this.context)
        .load(imageUri)
        .apply(RequestOptions())
        .placeholder(placeholderCircle(context))
        .error(R.drawable.image_null)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                placeholderCircle(context)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                setImageDrawable(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

}

fun ImageView.loadUrl(source: Any) {
    // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity,
    // unlike the context-based helpers above.
    Glide.with(this)
        .load(source)
        .into(this)
}

fun ImageView.loadUrlWithCenterCrop(source: Any) {
    Glide.with(this)
        .load(source)
        .centerCrop()
        .into(this)
}

fun ImageView.loadUrlCenterCropRadius(source: Any, radius: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
    // image.
    Glide.with(this)
        .load(source)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

fun ImageView.loadUrlCenterCropRadiusSpesific(
    source: Any,
    topLeft: Float,
    topRight: Float,
    bottomLeft: Float,
    bottomRight: Float
) {
    Glide.with(this)
        .load(source)
        .transform(CenterCrop(), GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))
        .into(this)
}

fun ImageView.loadUrlWithCircle(source: Any) {
    Glide.with(this.context)
        .load(source)
        .circleCrop()
        .into(this)
}


/**
 * Shared, mutable buffer reused by toIdr; each call clears it first.
 */
val sb = StringBuilder()
/**
 * Keeps only the text before the first dot, so "1500.75" becomes "1500" and a String like "1.000"
 * becomes "1".
 */
private fun clear(value: String): String = value.split(".")[0]

// Formats the integer part of a value as rupiah, with dots as thousand separators.
fun Any.toIdr(): String {
    sb.clear()
    // Doubles and floats of ten million or more print in scientific notation, so they are
    // written out in full before the fraction is cut off.
    val rawAmount = clear(when (this) {
        is String -> this
        is Double, is Float -> BigDecimal(this.toString()).toPlainString()
        else -> this.toString()
    })
    // Worked example: "1234567" has length 7, so dot = 2 separators. "123456" has length 6, so dot
    // = 6/3 - 1 = 1, which avoids a leading dot.
    val rawAmountLength = rawAmount.length
    val point = rawAmountLength % 3 == 0
    val dot = if (point) (rawAmountLength / 3) - 1 else rawAmountLength / 3


    // Grouping works on the reversed digits so groups of three are counted from the least
    // significant end. For "1234567", sWorth is "7654321".
    sb.append(rawAmount).reverse()
    val sWorth = sb.toString()
    sb.delete(0, rawAmountLength)
    var sWorthIndex = -1

    // Each pass copies three digits and a dot. For the example this builds "765.432." and leaves
    // sWorthIndex at 5.
    for (i in 1..dot) {
        for (z in 0..2) {
            sWorthIndex++
            sb.append(sWorth[sWorthIndex])

        }
        sb.append(".")

    }

    // Copies the leftover digits, here "1", giving "765.432.1", which reverses to "1.234.567".
    if (sWorthIndex < rawAmountLength - 1) {
        while (sWorthIndex < rawAmountLength - 1) {
            sWorthIndex++
            sb.append(sWorth[sWorthIndex])
        }
    }
    val result = (sb.reverse()).toString()
    return "Rp $result"
}



fun String.toFormateDate(): String {
    // Pattern "kk" is hour 1–24. parse reads from the start and ignores trailing text such as
    // seconds, but throws ParseException if the beginning does not match.
    val parser = SimpleDateFormat("yyyy-MM-dd'T'kk:mm", Locale.ENGLISH).parse(this)
    // "EEEE" gives the full weekday name in the device locale.
    return SimpleDateFormat("EEEE dd-MM-yyyy", Locale.getDefault()).format(parser)
}

fun String.toParseDate(expectedFormat: String): String {
    val parser = SimpleDateFormat("yyyy-MM-dd'T'kk:mm", Locale.ENGLISH).parse(this)
    return SimpleDateFormat(expectedFormat, Locale.getDefault()).format(parser)
}

fun String.getDate(): Date {
    return SimpleDateFormat("yyyy-MM-dd'T'kk:mm", Locale.ENGLISH).parse(this)
}

/**
 * Each unit is truncated toward zero, and the largest non-zero unit wins. A 25-hour gap gives "1
 * hari yang lalu"; a 59-minute gap gives 0 days and 0 hours, so "59 menit yang lalu".
 */
fun String.calculateTime(): String {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = format.parse(this)
    val currentDate = Date()
    val timeDiff = currentDate.time - date.time
    val diffInDays = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS)
    val diffInHrs = TimeUnit.HOURS.convert(timeDiff, TimeUnit.MILLISECONDS)
    val diffInMins = TimeUnit.MINUTES.convert(timeDiff, TimeUnit.MILLISECONDS)
    return if (diffInDays > 0) {
        "$diffInDays hari yang lalu"
    } else if (diffInHrs > 0) {
        "$diffInHrs jam yang lalu"
    } else {
        "$diffInMins menit yang lalu"
    }
}

/**
 * Same as calculateTime but expects a literal T between date and time.
 */
fun String.calculateTimeWithT(): String {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val date = format.parse(this)
    val currentDate = Date()
    val timeDiff = currentDate.time - date.time
    val diffInDays = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS)
    val diffInHrs = TimeUnit.HOURS.convert(timeDiff, TimeUnit.MILLISECONDS)
    val diffInMins = TimeUnit.MINUTES.convert(timeDiff, TimeUnit.MILLISECONDS)

    return if (diffInDays > 0) {
        "$diffInDays hari yang lalu"
    } else if (diffInHrs > 0) {
        "$diffInHrs jam yang lalu"
    } else {
        "$diffInMins menit yang lalu"
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Passes the callback into SafeClickListener and registers that listener in place of a plain
    // one.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun Fragment.toast(message: CharSequence) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
    // The fragment is tagged with its class's canonical name so it can later be found by tag.
    // commit() schedules the transaction rather than running it at once.
    supportFragmentManager.beginTransaction().add(frameId, fragment, fragment.javaClass.canonicalName).commit()
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().replace(frameId, fragment, fragment.javaClass.canonicalName).commit()
}

fun FragmentActivity.replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().replace(frameId, fragment, fragment.javaClass.canonicalName).commit()
}

/**
 * The lambda must return the transaction, which chained calls such as add or replace already do,
 * so it can be committed.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun EditText.getString() = this.text.toString()

fun EditText.getStringTrim() = getString().trim()

fun Context.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Activity.toast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun String.stringToJson(): RequestBody{
    return this.toRequestBody("application/json".toMediaTypeOrNull())
}

fun initDate(patternFromAPI: String, patternInit: String, value: String): String {
    val s1 = SimpleDateFormat(patternFromAPI, Locale.getDefault()).parse(value)
    val s2 = SimpleDateFormat(patternInit, Locale.getDefault())
    return s2.format(s1)
}

fun String.toPartFormData(): RequestBody {
    return this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

fun getCurrentDate(patternDate: String): String {
    // Uses the Indonesian locale, so month and day names come out in Indonesian.
    val dateFormat = SimpleDateFormat(patternDate,Locale("id","ID"))
    val date = Date()
    return dateFormat.format(date)
}

/**
 * Computes start minus end, truncated to whole days. The result is positive when startDate is
 * later; for example, 36 hours apart gives 1.
 */
fun getDayFromCalculateDate(startDate: String, endDate: String, formatDateAPI: String): Long {
    val df = SimpleDateFormat(formatDateAPI,Locale.getDefault())
    val startDateEvent = df.parse(startDate)
    val endDateEvent = df.parse(endDate)

    return TimeUnit.DAYS.convert(
        startDateEvent.time - endDateEvent.time,
        TimeUnit.MILLISECONDS
    )
}

/**
 * Also sets the window to keep the keyboard hidden, which stays in effect for this window after
 * the call. This overload is chosen over Activity.hideKeyboard for AppCompatActivity receivers.
 */
fun AppCompatActivity.hideKeyboard() {
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }

    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

fun View.hideKeyboard() {
  val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
  inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard() {
  // Does nothing when the fragment has no view or is not attached to an activity.
  view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
  // Falls back to a new, unattached View when nothing has focus, so the call still goes through.
  hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
  val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun getCalendar(): Calendar {
    return Calendar.getInstance()
}

@Throws(ParseException::class)
fun parseDateStringToCalendar(date: String, datePattern: String): Calendar {
     val calendar = getCalendar()
     val simpleDateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
     val dateParse = simpleDateFormat.parse(date)
     calendar.time = dateParse
     return calendar
}

/**
 * Compares only the calendar YEAR fields of two dd-MM-yyyy dates, not full elapsed years, so dates
 * a few days apart across a new year give 1.
 */
@Throws(ParseException::class)
fun getYearFromCalculateDate(startDate: String, endDate: String): Int{
    val startDateEvent = parseDateStringToCalendar(startDate, "dd-MM-yyyy")
    val endDateEvent = parseDateStringToCalendar(endDate, "dd-MM-yyyy")
    val checkYearDifference = startDateEvent.get(Calendar.YEAR) - endDateEvent.get(Calendar.YEAR)
    return checkYearDifference
}

/**
 * Returns the text after the last dot, or an empty string when the name has no dot;
 * "archive.tar.gz" gives "gz".
 */
fun File.getExtension(): String = name.substringAfterLast('.', "")
