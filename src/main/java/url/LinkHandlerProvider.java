/*
 * Declares two methods, getPathSegments and getQueryNames, each returning an untyped raw List.
 */
package url;

import java.util.List;

public interface LinkHandlerProvider {
    List getPathSegments();

    List getQueryNames();
}
