/*
 * Declares a schedule loader keyed by a ScheduleChannel constant and a cache mode. Each constant
 * carries a page slug path that is set when the constant is created and read back through
 * getPageSlug.
 */
package app.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;
import alerts.model.DataRequest.CacheMode;
import org.jetbrains.annotations.NotNull;

public interface ScheduleLoader {

    Flow<DataSourceState<List<Block>>> loadSchedule(ScheduleChannel channel, CacheMode mode);

    public enum ScheduleChannel {
        TV5("/horaire/tv5"),
        UNIS("/horaire/unis");

        /**
         * Built once from values() when the class loads, so it lists TV5 and then UNIS, in
         * declaration order.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String pageSlug;

        ScheduleChannel(String pageSlug) {
            this.pageSlug = pageSlug;
        }

        @NotNull
        public static EnumEntries getEntries() {
            return entries;
        }

        @NotNull
        public final String getPageSlug() {
            return this.pageSlug;
        }
    }
}
