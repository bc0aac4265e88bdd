package app.imageflow;

import app.model.ImageType;
import binding.ImageViewModel;

/** View model exposing the title and body styles. */
public interface TextStyles extends ImageViewModel {

  /**
   * Title and body styles are both ImageType values, returned separately.
   */
  ImageType getTitleStyle();

  ImageType getBodyStyle();
}
