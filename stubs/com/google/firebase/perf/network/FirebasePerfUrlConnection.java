// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf is not
// served): hands the connection back unwrapped.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
