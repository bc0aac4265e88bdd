package app.data;

import channel.ChannelData;
import flow.Flow;

/**
 * Fetches a channel alone, or with extra channel data.
 */
public interface ChannelRepository {
    Flow fetchChannel(String param);

    Flow fetchChannelWith(String query, ChannelData data);
}
