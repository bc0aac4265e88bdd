/*
 * Holds seven named analytics event constants, each pairing an upper-case key with a dotted
 * string. Callers reach them through getters on the shared INSTANCE. The fields are static, so
 * every getter returns the same object each time, and the private constructor keeps INSTANCE the
 * only instance.
 */
package analytics;

/**
 * Analytics events:
 *
 * - action
 *
 * - download
 *
 * - exit
 *
 * - navigation
 *
 * - page
 *
 * - search_result
 *
 * - search_result_click
 */
public final class ClickEvents {

    public static final ClickEvents INSTANCE = new ClickEvents();
    private static final NamedAnalyticsEvent action = new NamedAnalyticsEvent("ACTION", "click.action");
    private static final NamedAnalyticsEvent download = new NamedAnalyticsEvent("DOWNLOAD", "click.download");
    private static final NamedAnalyticsEvent exit = new NamedAnalyticsEvent("EXIT", "click.exit");
    private static final NamedAnalyticsEvent navigation = new NamedAnalyticsEvent("NAVIGATION", "click.navigation");
    /**
     * Unlike the four click events above, page uses a page. prefix and the two search-result
     * events use internal_search_result. as their prefix. page and searchResult end in .display
     * rather than .click.
     */
    private static final NamedAnalyticsEvent page = new NamedAnalyticsEvent("PAGE", "page.display");
    private static final NamedAnalyticsEvent searchResult = new NamedAnalyticsEvent("SEARCH_RESULT", "internal_search_result.display");
    private static final NamedAnalyticsEvent searchResultClick = new NamedAnalyticsEvent("SEARCH_RESULT_CLICK", "internal_search_result.click");

    public final NamedAnalyticsEvent getAction() {
        return action;
    }

    public final NamedAnalyticsEvent getDownload() {
        return download;
    }

    public final NamedAnalyticsEvent getExit() {
        return exit;
    }

    public final NamedAnalyticsEvent getNavigation() {
        return navigation;
    }

    public final NamedAnalyticsEvent getPage() {
        return page;
    }

    public final NamedAnalyticsEvent getSearchResult() {
        return searchResult;
    }

    public final NamedAnalyticsEvent getSearchResultClick() {
        return searchResultClick;
    }

    private ClickEvents() {
    }
}
