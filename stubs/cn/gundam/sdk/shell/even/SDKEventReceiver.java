// Stand-in for the UC game SDK: the SDK calls this receiver's @Subscribe methods.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
