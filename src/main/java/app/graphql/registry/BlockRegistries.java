/*
 * Gives callers the default and the extended block registry through the single INSTANCE; both
 * registries are constructed once, when the class initializes.
 */
package app.graphql.registry;

import app.state.AtomicRefWrapper;

import dispatch.BlockRegistry;
import blocks.DefaultBlockRegistry;
import dispatch.ExtendedBlockRegistry;

public final class BlockRegistries {
    public static final BlockRegistries INSTANCE = new BlockRegistries();

    // Each wrapper holds one registry instance and hands it out on request.
    private static final AtomicRefWrapper defaultRegistry = new AtomicRefWrapper(new DefaultBlockRegistry());
    private static final AtomicRefWrapper extendedRegistry = new AtomicRefWrapper(new ExtendedBlockRegistry());

    private BlockRegistries() {
    }

    public BlockRegistry getDefaultRegistry() {
        // The cast is needed because current() is not typed as BlockRegistry; it throws
        // ClassCastException if the wrapper holds any other kind of object.
        return (BlockRegistry) defaultRegistry.current();
    }

    public BlockRegistry getExtendedRegistry() {
        return (BlockRegistry) extendedRegistry.current();
    }
}
