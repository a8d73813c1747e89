/*
 * Extends Retrofit's OkClient so one cookie string survives between requests. execute copies the
 * first Set-Cookie response header, reduced to name=value pairs, into the attached
 * CookieContainer, and intercept, acting as a RequestInterceptor, adds fixed headers plus that
 * stored cookie to outgoing requests. Both cookie steps are skipped while no container is set, so
 * setCookieContainer must be called before cookies carry over. The container is the only state
 * shared between the two paths.
 */
package com.dralanex.ext.retrofit;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;

import retrofit.RequestInterceptor;
import retrofit.client.Header;
import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

public class OkClientExt extends OkClient implements RequestInterceptor {

	protected CookieContainer cookieContainer;

	public void setCookieContainer(CookieContainer _cookieContainer) {
		this.cookieContainer = _cookieContainer;
	}

	/**
	 * Set-Cookie:name=value;name=value 格式 转换为 类似于 name=value;name=value格式
	 */
	public String cookieStringFromSetCookie(String _setCookie) {
		StringBuffer sb = new StringBuffer();
		try {
			// The header-name prefix lets HttpCookie.parse read the value as a Set-Cookie line;
			// only each cookie's name and value are kept, and attributes are dropped.
			for (HttpCookie cookie : HttpCookie.parse("Set-Cookie:" + _setCookie)) {
				// Each pair gets a leading semicolon that substring(1) removes, so cookies a and b
				// become a=1;b=2.
				sb.append(";");
				
				sb.append(cookie.getName());
				sb.append("=");
				// Values are sent back exactly as the server set them.
				sb.append(cookie.getValue());
			}

			if (sb.length() > 0)
				return sb.substring(1);

		} catch (Exception ex) {
		}
		// Reached when nothing was parsed or parsing threw, since exceptions are swallowed above.
		return null;
	}

	@Override
	public Response execute(Request request) throws IOException {
		Response res = super.execute(request);
		if (cookieContainer != null) {
			List<Header> list = res.getHeaders();
			for (Header header : list) {
				if ("Set-Cookie".equals(header.getName())) {
					// only the first Set-Cookie header is stored
					String cookieStr = cookieStringFromSetCookie(header.getValue());
					// A null result from parsing also overwrites the stored cookie.
					cookieContainer.setCookie(cookieStr);
					break;
				}
			}
		}
		return res;
	}

	@Override
	public void intercept(RequestFacade request) {
		request.addHeader("xxx", "lll");
		// 版本 apiver
		request.addHeader("apiver", "1.0.0");
		request.addHeader("device", "android");
		// The Cookie header is added only once a non-null cookie has been stored, so the first
		// request goes out without one.
		if (cookieContainer != null && cookieContainer.getCookie() != null) {
			request.addHeader("Cookie", cookieContainer.getCookie());
		}
	}
}
