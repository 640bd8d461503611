// Stand-in for html-textview's HtmlFormatter (org.sufficientlysecure:html-textview), which no
// registry here serves: hands the HTML on to android.text.Html.
package org.sufficientlysecure.htmltextview;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /**
     * The builder's HTML as styled text (null gives empty text). Trailing whitespace, such as the
     * blank lines Html adds after a closing paragraph, is dropped so it adds no empty lines.
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static Spanned formatHtml(@NonNull HtmlFormatterBuilder builder) {
        String html = builder.getHtml() != null ? builder.getHtml() : "";
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        int end = spanned.length();
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return end == spanned.length() ? spanned : new SpannableStringBuilder(spanned, 0, end);
    }
}
