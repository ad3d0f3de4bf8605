/*
 * Combines paragraph-level text settings by overlaying caller-given values onto an existing
 * TextStyle, where an Unspecified or null argument means keep the existing value. The early check
 * avoids allocating a new TextStyle when nothing would change; otherwise each field is resolved on
 * its own before one constructor call.
 */
@file:JvmName("TextStyleMerger")

package text.platform

import style.Hyphens
import style.LineBreak
import style.LineHeightStyle
import style.TextAlign
import style.TextDirection
import style.TextIndent
import style.TextMotion
import unit.TextUnit
import util.isUnspecified

public const val unsetInt: Int = 0
public val unsetLong: TextUnit = TextUnit.Unspecified

/**
 * Returns [into] unchanged when none of the given values overrides one of its own,
 * otherwise a copy where every specified value replaces the one from [into].
 */
public fun merge(
    into: TextStyle,
    textAlign: TextAlign,
    textDirection: TextDirection,
    lineHeight: TextUnit,
    textIndent: TextIndent?,
    platformStyle: PlatformParagraphStyle?,
    lineHeightStyle: LineHeightStyle?,
    lineBreak: LineBreak,
    hyphens: Hyphens,
    textMotion: TextMotion?
): TextStyle {
    if (
        (textAlign == TextAlign.Unspecified || textAlign == into.textAlign) &&
        (lineHeight.isUnspecified || lineHeight == into.lineHeight) &&
        (textIndent == null || textIndent == into.textIndent) &&
        (textDirection == TextDirection.Unspecified || textDirection == into.textDirection) &&
        (platformStyle == null || platformStyle == into.platformStyle) &&
        (lineHeightStyle == null || lineHeightStyle == into.lineHeightStyle) &&
        (lineBreak == LineBreak.Unspecified || lineBreak == into.lineBreak) &&
        (hyphens == Hyphens.Unspecified || hyphens == into.hyphens) &&
        (textMotion == null || textMotion == into.textMotion)
    )
        return into

    // Example: with textAlign differing from into.textAlign and every other argument null or
    // Unspecified, the check above fails on textAlign alone, so the copy takes the new alignment
    // and all other fields from into.
    val resolvedLineHeight = if (lineHeight.isUnspecified) into.lineHeight else lineHeight
    val resolvedTextIndent = if (textIndent == null) into.textIndent else textIndent
    val resolvedTextAlign = if (textAlign == TextAlign.Unspecified) into.textAlign else textAlign
    val resolvedTextDirection =
        if (textDirection == TextDirection.Unspecified) into.textDirection else textDirection
    // Same result as platformStyle ?: into.platformStyle: a non-null argument replaces the
    // existing style as a whole rather than merging its fields, and null keeps the existing one,
    // which may itself be null.
    val resolvedPlatformStyle = when {
        into.platformStyle == null -> platformStyle
        platformStyle != null -> platformStyle
        else -> into.platformStyle
    }
    val resolvedLineHeightStyle = if (lineHeightStyle == null) into.lineHeightStyle else lineHeightStyle
    val resolvedLineBreak = if (lineBreak == LineBreak.Unspecified) into.lineBreak else lineBreak
    val resolvedHyphens = if (hyphens == Hyphens.Unspecified) into.hyphens else hyphens
    val resolvedTextMotion = if (textMotion == null) into.textMotion else textMotion

    // Arguments are passed by position, so this order must match the order of TextStyle's
    // constructor parameters.
    return TextStyle(
        resolvedTextAlign,
        resolvedTextDirection,
        resolvedLineHeight,
        resolvedTextIndent,
        resolvedPlatformStyle,
        resolvedLineHeightStyle,
        resolvedLineBreak,
        resolvedHyphens,
        resolvedTextMotion
    )
}
