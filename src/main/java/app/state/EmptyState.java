package app.state;

// The sentinel for "no parent state"; it parcels as a null superState.
public final class EmptyState extends SavedState {}
