// Stand-in for a Retrofit mocking library (com.chaoliu.mock, not served by any registry). It only
// keeps the switch; no canned answers: requests always reach the configured server.
package com.chaoliu.mock.core;

public class RetrofitMock {
    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
