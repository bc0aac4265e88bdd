/*
 * Builder contract whose dependsOn takes a class and a binding and returns a ComponentBuilder, so
 * calls can be chained.
 */
package factory;

import ads.model.BannerBaseBinding;

public interface ComponentBuilder {
    ComponentBuilder dependsOn(Class cls, BannerBaseBinding binding);
}
