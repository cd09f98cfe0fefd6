/*
 * Builds and holds the app's shared OkHttp clients and a helper that turns common connection
 * failures into a synthetic response. Custom interceptors collected by addCustomNetworkInterceptor
 * feed both lazily built clients, so they must be registered before either client is first read.
 * The init block builds the certificate pinner once, combining per-host pins with the shared
 * certificates array. That pinner is installed only on client; vimClient gets just the custom
 * interceptors.
 */
package com.ixdabex.honeyandroid.network.api

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.CertificatePinner as g
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Interceptor
import okhttp3.MediaType

import f.a.a.r0.a.a.a as ChuckerInterceptor
import f.a.a.r0.a.a.b as BaseInterceptor
import f.a.a.r0.a.a.c as CookieInterceptor

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

object HttpClient {
  /**
   * Read only inside the lazy blocks, so each client copies whatever is in the list at its first
   * access; anything added later never reaches a client that is already built.
   */
  private val customNetworkInterceptors = mutableListOf<Interceptor>()

  val client: OkHttpClient by lazy {
    val loggingInterceptor = b2.m0.a()
    val level = b2.m0.a.a_2.NONE
    val builder = OkHttpClient.a().apply {
      a(BaseInterceptor.a_4)
      a(CookieInterceptor.a)
      a(ChuckerInterceptor.a_4)
      loggingInterceptor.b_4 = level
      a(loggingInterceptor)

      // custom
      customNetworkInterceptors.forEach { b(it) }
      // The init block has already assigned certificationPinner by the time this lazy block runs,
      // so the built pinner is set here and is never uninitialized.
      q = certificationPinner
    }
    OkHttpClient(builder)
  }
  private var certificationPinner: g

  /**
   * This builder takes only the custom interceptors, with none of the fixed ones above and no
   * pinner set.
   */
  val vimClient: OkHttpClient by lazy {
    val builder = OkHttpClient.a().apply {
      customNetworkInterceptors.forEach { b(it) }
    }
    OkHttpClient(builder)
  }

  fun addCustomNetworkInterceptor(interceptor: Interceptor) {
    customNetworkInterceptors.add(interceptor)
  }

  /**
   * Runs action and returns its response; only the four connection-level exceptions are turned
   * into a response built from chain.request(), and any other exception is rethrown unchanged.
   */
  fun tryCatchingNetworkErrors(chain: Interceptor.a, action: () -> Response): Response {
    return try {
      action()
    } catch (e: Exception) {
      when (e) {
        is UnknownHostException,
        is ConnectException,
        is SocketTimeoutException,
        is SSLHandshakeException,
        -> {
          f2.a.a.b("Network Exception $e")

          Response.a().apply {
            // 600 lies outside the 100 to 599 range HTTP defines, so no real server status can be
            // confused with this one.
            c = 600
            f(Protocol.HTTP_2)
            // The body is the exception's toString text, sent with the application/json media
            // type.
            g = ResponseBody.Companion.a(e.toString(), MediaType.a.a("application/json"))
            e("HttpClient Network Exception")
            g(chain.request())
          }.a()
        }

        else -> throw e
      }
    }
  }

  private const val VERISIGN_SHA1_ROOT = 0
  private const val DIGICERT_HIGH_ASSURANCE_EV_ROOT_CA = 1
  private const val VERISIGN_SHA2_ROOT = 2
  private const val DIGICERT_SHA2_ROOT = 3
  private const val DIGICERT_GLOBAL_G2_ROOT = 4

  /**
   * Appended to every host entry below. It is declared above init, so it is already filled when
   * init spreads it; placed below init it would still be null at that point.
   */
  private val certificates = arrayOf(
    "sha256/25b41b506e4930952823a6eb9f1d31def645ea38a5c6c6a96d71957e384df058=",
    "sha256/5a889647220e54d6bd8a16817224520bb5c78e58984bd570506388b9de0f075f=",
    "sha256/967b0cd93fcef7f27ce2c245767ae9b05a776b0649f9965b6290968469686872=",
    "sha256/59df317bfa9f4f0ab7ca514d7772296aa2c765b87664d08b96e57399e364729c=",
    "sha256/8bb593a93be1d0e8a822bb887c547890c3e706aad2dab76254f97fb36b82fc26=",
  )

  init {
    // OkHttp's wildcard pattern matches exactly one subdomain label and never the bare host, so
    // each domain is listed twice with the same pins. The last two hosts are pinned only against
    // the shared array.
    certificationPinner = g.a()
      .a(
        "shop-helper.example",
        "sha256/jj9wHdSFVaznLtNwDp+LkoHvpqVYJuXnEmyK5WOynGE=",
        "sha256/jrcokoEjPSWRAO96DmCdZLY2SnZ2K+e0ip3wRf3YrdQ=",
        "sha256/Vxb9UDLyUDOdf47zOXWODvP38mUoLkpRE4Uy29wqfj8=",
        "sha256/9o2z4K/4soDzPmZObVIX1ene4dwG4xGZQVv5yq2qfGM=",
        "sha256/lNbZ080jgDJJwqTyyA5r678sfr2P+xSYgBTOZ53+gHA=",
        *certificates,
      )
      .a(
        "*.shop-helper.example",
        "sha256/jj9wHdSFVaznLtNwDp+LkoHvpqVYJuXnEmyK5WOynGE=",
        "sha256/jrcokoEjPSWRAO96DmCdZLY2SnZ2K+e0ip3wRf3YrdQ=",
        "sha256/Vxb9UDLyUDOdf47zOXWODvP38mUoLkpRE4Uy29wqfj8=",
        "sha256/9o2z4K/4soDzPmZObVIX1ene4dwG4xGZQVv5yq2qfGM=",
        "sha256/lNbZ080jgDJJwqTyyA5r678sfr2P+xSYgBTOZ53+gHA=",
        *certificates
      )
      .a(
        "media-cdn.example",
        "sha256/HKfzs1oFz7cpfVWlQpTcVmxeaAn+UqREO8jo/0YpSGQ=",
        "sha256/cu3d/TG74M6FmIlYl5mcIinOcIXDoHri8gTn7RzernQ=",
        "sha256/jrcokoEjPSWRAO96DmCdZLY2SnZ2K+e0ip3wRf3YrdQ=",
        "sha256/nqCC/W6t11/I8Y8M/aaZTwqBp+lfySckwq4Vx4O1dAk=",
        "sha256/I+2pWuol07OMQjBLA6l6WYGu/6aXJX3PC6DUzlAAOJY=",

        "sha256/yK4lD26jCX4HfkdX/ZNfHtdeb3AI6iK2i1QgpF46Rss=",
        "sha256/jPXgA9EV4FAP7seXA6G+w2sr/HcyIrPp8fuBXO7JXJ0=",
        *certificates
      )

      .a(
        "*.media-cdn.example",
        "sha256/HKfzs1oFz7cpfVWlQpTcVmxeaAn+UqREO8jo/0YpSGQ=",
        "sha256/cu3d/TG74M6FmIlYl5mcIinOcIXDoHri8gTn7RzernQ=",
        "sha256/jrcokoEjPSWRAO96DmCdZLY2SnZ2K+e0ip3wRf3YrdQ=",
        "sha256/nqCC/W6t11/I8Y8M/aaZTwqBp+lfySckwq4Vx4O1dAk=",
        "sha256/I+2pWuol07OMQjBLA6l6WYGu/6aXJX3PC6DUzlAAOJY=",

        "sha256/yK4lD26jCX4HfkdX/ZNfHtdeb3AI6iK2i1QgpF46Rss=",
        "sha256/jPXgA9EV4FAP7seXA6G+w2sr/HcyIrPp8fuBXO7JXJ0=",
        *certificates
      )
      .a(
        "paypal.com",
        *certificates,
      )
      .a(
        "*.paypal.com",
        *certificates,
      )
      .b()
  }
}
