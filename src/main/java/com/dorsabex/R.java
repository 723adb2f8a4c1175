package com.dorsabex;

public final class R {
    private R() {
        // Do nothing
    }

    public static final class string {
        private string() {
            // Do nothing
        }

        public static final int done = 0x7f050001;
        public static final int go = 0x7f050002;
        public static final int next = 0x7f050003;
        public static final int search = 0x7f050004;
        public static final int send = 0x7f050005;
    }
}
