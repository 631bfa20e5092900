// Stand-in for the UC game SDK: the game's parameters for init; nothing here reads them.
package cn.gundam.sdk.shell.open;

public class ParamInfo {
    public void setGameId(int gameId) {
    }

    public void setOrientation(UCOrientation orientation) {
    }
}
