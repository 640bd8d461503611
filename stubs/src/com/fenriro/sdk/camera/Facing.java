// Stand-in for the Fenriro AR SDK's camera facing (com.fenriro.sdk), which can't be had.
package com.fenriro.sdk.camera;

public enum Facing {
    FRONT, BACK
}
