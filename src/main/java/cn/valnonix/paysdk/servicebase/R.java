package cn.valnonix.paysdk.servicebase;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int line1 = 2130903054;
    }
}
