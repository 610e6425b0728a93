/*
 * Part of the server stand-in (see StandInServer): the proxy that the JVM's proxy selector sends
 * every outside connection to while the stand-in runs. A plain HTTP request is handed to the
 * stand-in as it is; an HTTPS one (CONNECT host:port) is answered on the stand-in's side of the
 * tunnel with a certificate for that host, issued by the stand-in's own root, which the JVM's
 * default trust holds only while the stand-in runs. Either way the request reaches the stand-in
 * and nothing leaves this machine.
 */
package standin.server

import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class Tunnel(private val targetPort: Int) {

    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val pool: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-tunnel").apply { isDaemon = true } }
    private val root: HeldCertificate = HeldCertificate.Builder()
        .certificateAuthority(0)
        .commonName("Server stand-in root")
        .build()
    private val hostContexts = ConcurrentHashMap<String, SSLContext>()
    private val trust = Trust(root)

    val port: Int get() = socket.localPort

    init {
        pool.execute {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: Exception) { break }
                pool.execute { serve(client) }
            }
        }
    }

    fun close() {
        socket.close()
        pool.shutdownNow()
        trust.restore()
    }

    private fun serve(client: Socket) {
        try {
            client.use {
                val input = client.getInputStream()
                val head = readHead(input) ?: return
                val requestLine = head.substringBefore("\r\n")
                val parts = requestLine.split(' ')
                if (parts.size >= 2 && parts[0].equals("CONNECT", ignoreCase = true)) {
                    val host = parts[1].substringBeforeLast(':')
                    client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
                    val tls = contextFor(host).socketFactory.createSocket(client, host, client.port, true) as SSLSocket
                    tls.useClientMode = false
                    tls.use { forward(it.inputStream, it.outputStream, ByteArray(0)) }
                } else {
                    forward(input, client.getOutputStream(), head.toByteArray(Charsets.ISO_8859_1))
                }
            }
        } catch (e: Exception) {
            if (System.getProperty("standin.log") != null) StandInServer.log("tunnel: $e")
        }
    }

    /** Sends [first] and the rest of [input] to the stand-in and its answers back to [output]. */
    private fun forward(input: InputStream, output: OutputStream, first: ByteArray) {
        Socket(InetAddress.getLoopbackAddress(), targetPort).use { target ->
            val up = pool.submit {
                try {
                    target.getOutputStream().write(first)
                    input.copyTo(target.getOutputStream())
                } catch (_: Exception) {
                } finally {
                    try { target.shutdownOutput() } catch (_: Exception) { }
                }
            }
            try { target.getInputStream().copyTo(output) } catch (_: Exception) { }
            output.flush()
            up.cancel(true)
        }
    }

    /** The request head up to its empty line, or null when the connection closes first. */
    private fun readHead(input: InputStream): String? {
        val bytes = StringBuilder()
        while (!bytes.endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) return null
            bytes.append(b.toChar())
        }
        return bytes.toString()
    }

    private fun contextFor(host: String): SSLContext = hostContexts.getOrPut(host) {
        val held = HeldCertificate.Builder()
            .commonName(host)
            .addSubjectAlternativeName(host)
            .signedBy(root)
            .build()
        HandshakeCertificates.Builder().heldCertificate(held, root.certificate).build().sslContext()
    }

    /**
     * The JVM's default trust while the stand-in runs: its root alone, for new TLS clients (the
     * trust store setting, which OkHttp's default client reads) and for URL connections (their
     * default socket factory). restore() puts the earlier defaults back.
     */
    private class Trust(root: HeldCertificate) {
        private val names = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
        private val previous = names.associateWith { System.getProperty(it) }
        private val previousFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        private val store = File.createTempFile("stand-in-trust", ".p12").apply { deleteOnExit() }

        init {
            val keyStore = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("stand-in-root", root.certificate)
            }
            store.outputStream().use { keyStore.store(it, PASSWORD.toCharArray()) }
            System.setProperty(names[0], store.absolutePath)
            System.setProperty(names[1], "PKCS12")
            System.setProperty(names[2], PASSWORD)
            HttpsURLConnection.setDefaultSSLSocketFactory(LateFactory(RootOnly(root.certificate)))
        }

        fun restore() {
            previous.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory)
            store.delete()
        }

        companion object {
            const val PASSWORD = "stand-in"
        }
    }
}

/**
 * URL connections' socket factory while the stand-in runs: trusts [trustManager] only, and takes
 * its TLS from the first provider that serves it when the first socket is made (Conscrypt inside
 * Robolectric's sandbox, where the JDK's own TLS classes do not start).
 */
private class LateFactory(private val trustManager: javax.net.ssl.X509TrustManager) : SSLSocketFactory() {
    private val factory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = factory.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = factory.supportedCipherSuites
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = factory.createSocket(s, host, port, autoClose)
    override fun createSocket(host: String?, port: Int): Socket = factory.createSocket(host, port)
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = factory.createSocket(host, port, localHost, localPort)
    override fun createSocket(host: InetAddress?, port: Int): Socket = factory.createSocket(host, port)
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = factory.createSocket(address, port, localAddress, localPort)
}

/** Trusts a server whose certificate the stand-in's root issued, whatever key exchange is named. */
private class RootOnly(private val root: java.security.cert.X509Certificate) : javax.net.ssl.X509TrustManager {
    override fun checkServerTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String?) {
        val leaf = chain.firstOrNull() ?: throw java.security.cert.CertificateException("no certificate")
        leaf.checkValidity()
        try {
            leaf.verify(root.publicKey)
        } catch (e: Exception) {
            throw java.security.cert.CertificateException("not issued by the stand-in", e)
        }
    }

    override fun checkClientTrusted(chain: Array<out java.security.cert.X509Certificate>, authType: String?) =
        throw java.security.cert.CertificateException("no client certificates")

    override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> = arrayOf(root)
}
