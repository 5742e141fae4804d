// Stand-in for the IAA ad-config server (not rebuilt): serves stubs/iaa_config.json over HTTP on this machine.
package com.galviren.stubs;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galviren.sdk.tools.IaaConfigApi;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class IaaConfigServer implements AutoCloseable {
    private final HttpServer server;
    private volatile String body;

    private IaaConfigServer(HttpServer server, String body) {
        this.server = server;
        this.body = body;
    }

    /** Listens at the host, port and path of the app's IAA config URL. */
    public static IaaConfigServer start(Context context) throws IOException, PackageManager.NameNotFoundException {
        URI url = URI.create(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString(IaaConfigApi.URL_KEY));
        HttpServer http = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        IaaConfigServer server = new IaaConfigServer(http,
                new String(Files.readAllBytes(Paths.get("stubs/iaa_config.json")), StandardCharsets.UTF_8));
        http.createContext(url.getPath(), exchange -> {
            byte[] bytes = server.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return server;
    }

    /** Serves this config from now on. */
    public void serve(String json) {
        body = json;
    }

    @Override public void close() {
        server.stop(0);
    }
}
