// Stand-in for the UC game SDK: the game's screen orientation.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
