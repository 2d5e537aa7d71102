/*
 * Opens TLS client sockets from the platform's default SSLContext, turning on HTTPS hostname
 * checking and finishing the handshake before a socket is returned. Creation and handshake run
 * under a lock on the shared factory, so calls on one instance run one at a time. IO failures
 * surface as RuntimeException.
 */
package com.eltatra.api.http;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class ThreadSafeSSLSocketFactory {
    SSLSocketFactory wrapped;

    public ThreadSafeSSLSocketFactory() {
        wrapped = createNewFactory();
    }

    private static SSLSocketFactory createNewFactory() {
        try {
            return SSLContext.getInstance("Default").getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public SSLSocket openAndHandshake(String hostName, int port) {
        try {
            synchronized(wrapped) {
                SSLSocket clientSession = (SSLSocket) wrapped.createSocket(hostName, port);
                try {
                    SSLParameters params = clientSession.getSSLParameters();
                    // Makes the handshake check that the server certificate matches hostName. A
                    // mismatch fails as an IOException.
                    params.setEndpointIdentificationAlgorithm("HTTPS");
                    clientSession.setSSLParameters(params);
                    clientSession.startHandshake();
                } catch (IOException e) {
                    // Closes the half-open socket before rethrowing so it is not leaked.
                    clientSession.close();
                    throw e;
                }
                return clientSession;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
