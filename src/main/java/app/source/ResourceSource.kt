/*
 * A Source that also exposes a Target through getTarget.
 */
package app.source

import app.model.Source

import app.target.Target

@Suppress("unused")
interface ResourceSource: Source{
    fun getTarget(): Target
}
