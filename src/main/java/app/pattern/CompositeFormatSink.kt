/*
 * Merges the structure, padding and pattern sinks so implementers supply only emitStructure, since
 * both append hooks forward to it.
 */
package app.pattern

import formatting.Structure

interface CompositeFormatSink : StructureSink, PaddingSink, PatternDsl.FormatBuilder, PatternDsl.PatternBuilder {
    fun emitStructure(structure: Structure)

    override fun appendStructure2(structure: Structure) {
        emitStructure(structure)
    }

    override fun appendStructure(structure: Structure) {
        emitStructure(structure)
    }
}
