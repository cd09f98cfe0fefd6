/*
 * Two section values, Savings and Rewards, whose ordinals 0 and 1 follow declaration order.
 */
package app.norbera

enum class SavingsSection {
    Savings,
    Rewards;
}
