/*
 * Keeps one current State and moves it along registered from-to pairs when events arrive on the
 * EventBus2 sources passed to addTransition, then posts a State.TransitionEvent on its own
 * dispatcher. addTransition records the pair and registers a listener on the source bus. Each time
 * that bus delivers an event, the listener switches the state only if the current state's id
 * equals the pair's from id and differs from its to id. States are matched by getId() rather than
 * by identity. An initial or current state must be set before any source posts, because the
 * listener reads currentState.getId().
 */
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 状态机
 */
public final class StateMachine {
    /**
     * 状态迁移
     */
    private final class Transition {
        public State from, to;

        /**
         * 构造函数
         */
        public Transition(State from, State to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * 事件处理
     */
    public EventBus2 dispatcher = new EventBus2();

    /**
     * Stays null until setInitialState or setCurrentState assigns it.
     */
    private State currentState = null;

    /**
     * Lets setInitialState take effect once; setCurrentState does not check or change it.
     */
    private boolean initialized = false;
    private ArrayList<State> observers = new ArrayList<State>();

    private ArrayList<Transition> transitions = new ArrayList<Transition>();

    /**
     * <p>
     * 是否已注册该状态转移
     * </p>
     */
    private boolean hasTransition(State from, State to) {
        // Matching uses ids, so two distinct State objects with equal ids count as the same pair.
        for (ListIterator<Transition> i = transitions.listIterator(); i
                .hasNext(); ) {
            Transition t = i.next();
            if (t.from.getId() == from.getId() && t.to.getId() == to.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return the currentState
     */
    public final State getCurrentState() {
        return currentState;
    }

    /**
     * <p>
     * 设置初始化状态机
     * </p>
     */
    public final void setInitialState(State initialState) {
        // Only the first call sets the state; later calls are ignored, even with a different
        // state.
        if (!this.initialized) {
            this.currentState = initialState;
            initialized = true;
        }
    }

    /**
     * <p>
     * 增加状态机转移
     * </p>
     */
    public final void addTransition(final EventBus2 source,
                                    final State from, final State to) {
        // A pair that is already registered is skipped entirely, so no second listener is added
        // even when a different source bus is passed.
        if (!hasTransition(from, to)) {
            transitions.add(new Transition(from, to));

            source.register(new EventBus2.EventListener() {
                @Override
                public void onEvent(Object param) {
                    // Example: with pair 1->2 and current id 1, an event moves the state to 2 and
                    // posts TransitionEvent(1, 2, param); with current id 2 or 3, nothing happens.
                    if (currentState.getId() != to.getId()
                            && currentState.getId() == from.getId()
                            && StateMachine.this.hasTransition(from, to)) {
                        currentState = to;
                        State.TransitionEvent e = new State.TransitionEvent(from
                                .getId(), to.getId(), param);

                        dispatcher.post(e);
                    }
                }
            });
        }
    }

    /**
     * <p>
     * 增加状态机观察者
     * </p>
     */
    public final void addObserver(State state) {
        // indexOf compares with equals, so a state already present is not added twice.
        if (observers.indexOf(state) < 0) {
            observers.add(state);
        }
    }

    /**
     * <p>
     * 设置当前状态
     * </p>
     */
    public final void setCurrentState(State param) {
        // Sets the state directly, without checking transitions, without touching the initialized
        // flag and without posting any event.
        currentState = param;
    }
}
