/*
 * Encodes a Locale as its language tag string and decodes it back through
 * StringExtensions.toLocale. Decoding rejects blank tags and any tag that toLocale maps to
 * Locale.ROOT.
 */
package co.evrato.sdk.common.utils

import co.evrato.sdk.common.extensions.StringExtensions
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocaleSerializer : KSerializer<Locale> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Locale) {
        encoder.encodeString(value.toLanguageTag())
    }

    override fun deserialize(decoder: Decoder): Locale {
        // Trimming first means "  " counts as empty, and " en-US " decodes the same as "en-US".
        val tag = decoder.decodeString().trim()
        if (tag.isEmpty()) throw SerializationException("Locale cannot be empty")
        val locale = with(StringExtensions) { tag.toLocale() }
        // ROOT is taken as a failed parse, so a tag that yields the root locale raises instead of
        // being returned.
        if (locale == Locale.ROOT) throw SerializationException("Invalid locale tag: $tag")
        return locale
    }
}
