package game.puzzle.candy.match3.bee.sweet;

/**
 * The game's side of candyadmob: it is handed each reward that the player earns from a rewarded ad.
 */
public interface candyevent {
    /**
     * type names the reward, such as candybomb.
     */
    void Rewards(String type);
}
