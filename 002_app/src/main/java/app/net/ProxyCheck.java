/*
 * Asks an HTTP service whether an address is a proxy: it builds the URL from a fixed prefix plus
 * the address, sets one-second timeouts and two request headers, and reads the whole body. A
 * non-200 status or any I/O failure counts as not a proxy.
 */
package app.net;

import app.bridge.ApiBridge;

import app.loader.StringLookup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ProxyCheck {

    public static boolean isProxyIp(String address) {
        HttpURLConnection connection = null;
        try {
            // The address text is appended to the prefix as given.
            connection = (HttpURLConnection) ApiBridge.openConnection(new URL(ApiBridge.toText(ApiBridge.appendText(new StringBuilder(StringLookup.getProxyCheckUrlPrefix()), address))));
            ApiBridge.setConnectTimeout(connection, 1000);
            ApiBridge.setReadTimeout(connection, 1000);
            ApiBridge.setRequestHeader(connection, StringLookup.getFirstHeaderName(), StringLookup.getFirstHeaderValue());
            ApiBridge.setRequestHeader(connection, StringLookup.getSecondHeaderName(), StringLookup.getSecondHeaderValue());
            // true only for a 200 answer whose body is present and does not match the expected response
            String response;
            if (ApiBridge.getResponseCode(connection) != 200) {
                return false;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(ApiBridge.getResponseStream(connection)))) {
                // A body equal to the expected response gives false, a null body gives false, and
                // any other body gives true.
                return !((response = ApiBridge.readAllLines(reader)) == null || ApiBridge.equalsObject(response, StringLookup.getExpectedResponse()));
            }
        } catch (IOException ignored) {
            return false;
        } finally {
            if (connection != null) {
                ApiBridge.connectHttp(connection);
            }
        }
    }

    private ProxyCheck() {
        throw new UnsupportedOperationException(StringLookup.getPrivateConstructorMessage());
    }
}
