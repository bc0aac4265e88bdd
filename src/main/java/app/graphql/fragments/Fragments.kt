package app.graphql.fragments

/**
 * Fragments that several page queries spread. A query that spreads one pastes its text once.
 */
object Fragments {

    /**
     * The product sets of an ArtisanBlocksProductSetList block, their images imageWidth wide.
     */
    fun productSetListFragment(imageWidth: Int): String = """
fragment ArtisanBlocksProductSetListFragment on ArtisanBlocksProductSetList {
  blockConfiguration {
    __typename
    title
    channel {
      id
      name
    }
    productSets {
      __typename
      slug
      title
      image(size: { width: $imageWidth }) {
        url
        alternateText
      }
    }
  }
}
"""
}
