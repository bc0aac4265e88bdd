/*
 * Declares a fetcher that maps a channel id and a cache mode to a flow of block-list states.
 * DefaultImpls substitutes REFRESH_CACHE when bit 2 of the mask is set: a mask of 2 replaces the
 * given mode, and a mask of 0 keeps it. It throws for any non-null final argument.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;
import alerts.model.DataRequest.CacheMode;

public interface ProgramFetcher {

    Flow<DataSourceState<List<Block>>> fetchPrograms(String channelId, CacheMode mode);

    abstract class DefaultImpls {
        public static Flow<DataSourceState<List<Block>>> fetchPrograms(ProgramFetcher programFetcher, String str, CacheMode cacheMode, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: blocks");
            }
            if ((i & 2) != 0) {
                cacheMode = CacheMode.REFRESH_CACHE;
            }
            return programFetcher.fetchPrograms(str, cacheMode);
        }
    }
}
