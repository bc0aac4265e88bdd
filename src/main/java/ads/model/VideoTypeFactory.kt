package ads.model

object VideoTypeFactory {

    /**
     * Exact, case-sensitive match; null and any other string map to other().
     */
    fun forTypename(typename: String?): VideoType {
        return if (typename == "RestrictedVideo") TermsViewModel.instance.restrictedVideo()
        else if (typename == "Video") TermsViewModel.instance.video() else TermsViewModel.instance.other()
    }
}
