// Stand-in for html-textview's HtmlFormatterBuilder (org.sufficientlysecure:html-textview), which
// no registry here serves: holds the HTML that HtmlFormatter turns into styled text.
package org.sufficientlysecure.htmltextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HtmlFormatterBuilder {
    @Nullable
    private String mHtml;

    @NonNull
    public HtmlFormatterBuilder setHtml(@Nullable String html) {
        mHtml = html;
        return this;
    }

    @Nullable
    String getHtml() {
        return mHtml;
    }
}
