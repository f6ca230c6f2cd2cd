package cn.valnonix.paysdk.servicebase.listener;

/**
 * The callbacks that the SDK's controls report through.
 */
public interface IListener {

    interface OnOperatorListener {
        void onSuccess(boolean success);
    }
}
