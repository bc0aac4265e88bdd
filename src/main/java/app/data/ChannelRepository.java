package app.data;

import app.time.Moment;
import flow.Flow;

/**
 * Fetches a channel alone, or with extra channel data.
 */
public interface ChannelRepository {
    Flow fetchChannel(String param);

    Flow fetchChannelWith(String query, Moment data);
}
