package app.data;

import flow.Flow;

/**
 * Fetches a category from two string arguments, passed in order.
 */
public interface CategoryRepository {

    Flow fetchCategory(String str, String str2);
}
