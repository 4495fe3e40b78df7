/*
 * A process-wide event bus keyed by tag. register gives each caller its own subject in the tag's
 * list, post pushes content to every subject of that tag in registration order, and unregister
 * drops one subject. The subjects are PublishSubjects, so a subscriber sees only what is posted
 * after it subscribes.
 */
package com.telvaza.shop.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 事件总线: every subscriber registered under a tag gets what is posted to that tag
 */
public class RxBus {

    private static RxBus instance;
    /**
     * The concurrent map and copy-on-write lists let post iterate while other threads register or
     * unregister.
     */
    private Map<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static synchronized RxBus get() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public <T> Observable<T> register(Object tag, Class<T> clazz) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject<T, T> subject = PublishSubject.create();
        subjectList.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable observable) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            // Pass the same object register returned. The tag's list stays in the map even once it
            // is empty.
            subjectList.remove(observable);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
}
