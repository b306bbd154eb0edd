package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.cloud.sql.jdbc.internal.SqlClient;
import com.google.cloud.sql.jdbc.internal.SqlClientFactory;
import com.google.cloud.sql.jdbc.internal.SqlProtoClient;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;

import java.util.Map;
import java.util.Objects;
import java.util.prefs.Preferences;

/**
 * Creates a SqlClient which uses the GoogleApi API for its RPC calls. In order to ensure there is
 * only one RPC stub per {@link Url} and {@link AccessTokenRefresher}, this factory also keeps track
 * of the RPC stubs it has created.
 */
public final class GoogleApiClientFactory implements SqlClientFactory {

  /**
   * The object to use as the lock for any synchronized block within this class. Used to ensure
   * there is only one RpcGoogleApi created for any {@link Url} object.
   */
  private static final Object LOCK = new Object();

  /**
   * Map key for the stub cache: two keys match only when both the url and the refresher are equal,
   * so a distinct refresher instance gets its own stub even for the same url.
   */
  private static class UrlAndAccessTokenRefresher {
    private final Url url;
    private final AccessTokenRefresher accessTokenRefresher;

    public UrlAndAccessTokenRefresher(Url url, AccessTokenRefresher accessTokenRefresher) {
      this.url = Util.checkNotNull(url, "url can not be null");
      this.accessTokenRefresher =
          Util.checkNotNull(accessTokenRefresher, "accessTokenRefresher can not be null");
    }

    /* (non-Javadoc)
     * This must be consistent with the equals method.
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
      return Objects.hash(url, accessTokenRefresher);
    }

    /* (non-Javadoc)
     * This must be consistent with the hashCode method.
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o == null) {
        return false;
      }
      // Requires an exact class match rather than instanceof, so equals stays symmetric if a
      // subclass ever adds state.
      if (!o.getClass().equals(getClass())) {
        return false;
      }
      UrlAndAccessTokenRefresher other = (UrlAndAccessTokenRefresher) o;
      return Objects.equals(url, other.url)
          && Objects.equals(accessTokenRefresher, other.accessTokenRefresher);
    }
  }

  /**
   * Map of connection parameter (URL object) and access token refresher to RPC stubs. If two
   * connection objects have the same url AND accessTokenRefresher, then they use the same RPC
   * stub. All accesses to this map must be done under the {@link #LOCK} lock.
   */
  private static Map<UrlAndAccessTokenRefresher, RpcGoogleApi> rpcMap = Util.newHashMap();

  private final RpcGoogleApi.TokenCachePolicy cachePolicy;
  private final AccessTokenRefresher accessTokenRefresher;
  private final HttpTransport transport;
  private final Preferences prefs;

  /**
   * Uses the refresh-token refresher, the java.net transport and no token caching, which is why
   * prefs may be null here.
   */
  public GoogleApiClientFactory() {
    this(
        new RefreshTokenAccessTokenRefresher(),
        new NetHttpTransport(),
        RpcGoogleApi.TokenCachePolicy.CACHE_NONE,
        null);
  }

  public GoogleApiClientFactory(
      AccessTokenRefresher accessTokenRefresher,
      HttpTransport transport,
      RpcGoogleApi.TokenCachePolicy cachePolicy,
      Preferences prefs) {
    this.accessTokenRefresher =
        Util.checkNotNull(accessTokenRefresher, "accessTokenRefresher cannot be null");
    this.transport = Util.checkNotNull(transport, "transport can not bt null");
    this.cachePolicy = Util.checkNotNull(cachePolicy, "cachePolicy can not be null");
    // prefs may be null; RpcGoogleApi rejects null unless cachePolicy is CACHE_NONE.
    this.prefs = prefs;
  }


  @Override
  public SqlClient create(Url url) {
    return new SqlProtoClient(
        url.getInstance(), getRpc(accessTokenRefresher, url, transport, cachePolicy, prefs));
  }

  /**
   * Only url and accessTokenRefresher form the key. transport, cachePolicy and prefs take effect
   * only when the stub for that key is first created. A later factory with a different transport
   * or policy gets the earlier stub unchanged.
   */
  private static RpcGoogleApi getRpc(
      AccessTokenRefresher accessTokenRefresher,
      Url url,
      HttpTransport transport,
      RpcGoogleApi.TokenCachePolicy cachePolicy,
      Preferences prefs) {
    // The lookup and the insert share one lock, so concurrent callers with equal keys never build
    // two stubs.
    synchronized (LOCK) {
      UrlAndAccessTokenRefresher key = new UrlAndAccessTokenRefresher(url, accessTokenRefresher);
      RpcGoogleApi rpc = rpcMap.get(key);
      if (rpc == null) {
        rpc = new RpcGoogleApi(accessTokenRefresher, url, transport, cachePolicy, prefs);
        rpcMap.put(key, rpc);
      }
      return rpc;
    }
  }
}
