package app.game2;

/**
 * A mission: its name, the job that carries it out, its reward and whether it is done.
 */
public class Mission {
    public String name;
    public Job job;
    public Reward reward;
    public boolean done;
}
