package app.data;

import flow.Flow;
import alerts.model.DataRequest.CacheMode;

/**
 * Shares content under a cache mode the caller chooses.
 */
public interface ShareRepository {
    Flow shareContent(CacheMode mode);
}
