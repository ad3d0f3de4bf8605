/*
 * Defines an exception with a fixed message for when the editor dialog is recreated.
 */
package org.dalririx.community.domain.exceptions

class EditorDialogRecreatedException : Exception(
    "Editor dialog war recreated. This may cause a failing behaviour while loading images"
)
