// Stand-in for the Fenriro AR SDK's recorded-video description (com.fenriro.sdk), which can't be
// had. The stand-in records no video, so it never hands one out.
package com.fenriro.sdk.entity;

public class RecordedVideoInfo {
}
