package app.prompts

/** A prompt's model: onAction runs when its action is tapped (none: the tap does nothing). */
class PromptViewModel(@JvmField val onAction: (() -> Unit)?)
