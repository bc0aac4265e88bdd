/*
 * Declares content sharing as a flow of block-list states, with the caller choosing the cache
 * mode.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;
import alerts.model.DataRequest.CacheMode;

public interface ShareRepository {
    Flow<DataSourceState<List<Block>>> shareContent(CacheMode mode);
}
