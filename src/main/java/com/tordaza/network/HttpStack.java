/*
 * Sends one request over HttpURLConnection and returns a response holding the status code, the
 * headers and, when a body is expected, a body stream. Headers come from the request's own map
 * with additionalHeaders laid over it. The timeout and the body come from the request, and its
 * method code picks GET or POST. HTTPS connections get a TLS socket factory built on the default
 * trust store plus the default hostname verifier, and every connection is wrapped by Firebase
 * Performance instrumentation before use.
 */
package com.tordaza.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Executes requests over {@link HttpURLConnection}, adding extra headers.
 *
 */
public final class HttpStack {
    public final NetworkManager networkManager;

    public HttpStack(final NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public final com.tordaza.external.volley.http.b performRequest(com.tordaza.external.volley.q request, HashMap additionalHeaders) throws IOException {
        String url = request.g();
        HashMap<String, String> connHeaders = new HashMap();
        connHeaders.putAll(request.e());
        // Applied after the request's own headers, so an additional header with the same name
        // wins.
        connHeaders.putAll(additionalHeaders);
        URL requestUrl = new URL(url);
        boolean isHttps = "https".equals(requestUrl.getProtocol());
        HttpURLConnection httpurlconnection;
        if (!isHttps) {
            httpurlconnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
        } else {
            httpurlconnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
            try {
                SSLSocketFactory socketFactory;
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; no key managers are given to the context, so no client certificate
                // is offered.
                trustManagerFactory.init((KeyStore) null);
                TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();
                try {
                    SSLContext sslcontext = SSLContext.getInstance("TLS");
                    sslcontext.init(null, trustManagers, new SecureRandom());
                    socketFactory = sslcontext.getSocketFactory();
                } catch (NoSuchAlgorithmException ex) {
                    socketFactory = null;
                } catch (KeyManagementException ex) {
                    socketFactory = null;
                } catch (Exception ex) {
                    socketFactory = null;
                }
                ((HttpsURLConnection) (httpurlconnection)).setSSLSocketFactory(socketFactory);
                ((HttpsURLConnection) (httpurlconnection)).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            } catch (Exception exception) {
                // Any failure while setting up TLS is printed and otherwise ignored; the
                // connection carries on without these settings.
                exception.printStackTrace();
            }
            httpurlconnection.setConnectTimeout(8000);
        }
        // One value from the request serves as both the connect timeout and the read timeout.
        int timeOut = request.j_2.a;
        httpurlconnection.setConnectTimeout(timeOut);
        httpurlconnection.setReadTimeout(timeOut);
        httpurlconnection.setUseCaches(false);
        httpurlconnection.setDoInput(true);
        // addRequestProperty adds rather than replaces, but each name appears only once here
        // because the map holds unique keys.
        for (String header : connHeaders.keySet()) {
            httpurlconnection.addRequestProperty(header, connHeaders.get(header));
        }
        // Only method codes 0 (GET) and 1 (POST) are accepted; any other code throws before the
        // request is sent.
        switch (request.a_2) {
            default:
                throw new IllegalStateException("Unknown method type.");
            case 0:
                httpurlconnection.setRequestMethod("GET");
                break;
            case 1:
                httpurlconnection.setRequestMethod("POST");
                byte[] bytes = request.c();
                // A POST whose body bytes are null opens no output stream and sets no Content-Type
                // here.
                if (bytes != null) {
                    httpurlconnection.setDoOutput(true);
                    httpurlconnection.addRequestProperty("Content-Type", request.d());
                    DataOutputStream dataoutputstream = new DataOutputStream(httpurlconnection.getOutputStream());
                    dataoutputstream.write(bytes);
                    dataoutputstream.close();
                }
                break;
        }
        // getResponseCode sends the request if that has not happened yet, and returns -1 when the
        // reply has no valid status line.
        int responseCode = httpurlconnection.getResponseCode();
        if (responseCode != -1) {
            com.tordaza.external.volley.http.b response = new com.tordaza.external.volley.http.b(responseCode);
            Iterator iterator = httpurlconnection.getHeaderFields().entrySet().iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                // The status line is listed under a null key and is skipped. Only the first value
                // of each header is kept, so repeated headers collapse to one.
                if (entry.getKey() != null) {
                    String key = (String) entry.getKey();
                    String val = (String) ((List) entry.getValue()).get(0);
                    response.c.put(key, val);
                }
            } while (true);

            // Method 4 and status codes without a body carry no response entity.
            if (request.a_2 != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                boolean gzip = false;
                {
                    HashMap hashmap;
                    String contentEncoding;
                    hashmap = response.c;
                    // The lookup uses the exact name Content-Encoding, since HashMap is
                    // case-sensitive, so a server that sends content-encoding leaves gzip false. A
                    // value such as "gzip, br" still counts, because contains is used.
                    if (hashmap != null && (contentEncoding = (String) hashmap.get("Content-Encoding")) != null) {
                        gzip = contentEncoding.contains("gzip");
                    }
                }
                com.tordaza.external.volley.http.a entity = new com.tordaza.external.volley.http.a();
                InputStream is;
                // getInputStream throws for error statuses such as 404 or 500, so the body is read
                // from the error stream instead, which may be null.
                try {
                    is = httpurlconnection.getInputStream();
                } catch (IOException ioe) {
                    is = httpurlconnection.getErrorStream();
                }

                if (gzip) {
                    try {
                        // Wrapping reads the gzip header at once; if that fails, the plain stream
                        // is kept.
                        entity.a = new GZIPInputStream(is);
                    } catch (IOException ioexception) {
                        entity.a = is;
                    }
                } else {
                    entity.a = is;
                }
                // getContentLength returns -1 when the server gives no length, for example with
                // chunked transfer.
                entity.b = httpurlconnection.getContentLength();
                response.b = entity;
            }
            return response;
        } else {
            // A -1 status ends the call with an IOException rather than an empty response.
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
    }
}
