/*
 * Gathers eight option lists for profile fields, each in a ProfileListContainer. Every getter
 * replaces a null container with a fresh empty one, so a call such as getWeights().getItems()
 * needs no container check, yet that fresh container's items is still null. The fallback is not
 * stored: each call on an unset field returns a new instance, so setItems on it leaves this object
 * unchanged.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class ProfileListsData {

    ProfileListContainer socialCauses;
    /**
     * Its items are the same ParameterKeyValueModel type that UserHeightModel keeps as its unit.
     */
    ProfileListContainer heightUnits;
    ProfileListContainer weights;
    ProfileListContainer hairColors;
    ProfileListContainer eyeColors;
    ProfileListContainer astrologicalSigns;
    ProfileListContainer politicalAffiliations;
    ProfileListContainer religiousAffiliations;

    public ProfileListsData() {

    }

    public ProfileListContainer getSocialCauses() {
        // For example, with socialCauses unset, two calls return two distinct empty containers,
        // each with items null.
        return socialCauses == null ? new ProfileListContainer() : socialCauses;
    }

    public void setSocialCauses(ProfileListContainer socialCauses) {
        this.socialCauses = socialCauses;
    }

    public ProfileListContainer getHeightUnits() {
        return heightUnits == null ? new ProfileListContainer() : heightUnits;
    }

    public void setHeightUnits(ProfileListContainer heightUnits) {
        this.heightUnits = heightUnits;
    }

    public ProfileListContainer getWeights() {
        return weights == null ? new ProfileListContainer() : weights;
    }

    public void setWeights(ProfileListContainer weights) {
        this.weights = weights;
    }

    public ProfileListContainer getHairColors() {
        return hairColors == null ? new ProfileListContainer() : hairColors;
    }

    public void setHairColors(ProfileListContainer hairColors) {
        this.hairColors = hairColors;
    }

    public ProfileListContainer getEyeColors() {
        return eyeColors == null ? new ProfileListContainer() : eyeColors;
    }

    public void setEyeColors(ProfileListContainer eyeColors) {
        this.eyeColors = eyeColors;
    }

    public ProfileListContainer getAstrologicalSigns() {
        return astrologicalSigns == null ? new ProfileListContainer() : astrologicalSigns;
    }

    public void setAstrologicalSigns(ProfileListContainer astrologicalSigns) {
        this.astrologicalSigns = astrologicalSigns;
    }

    public ProfileListContainer getPoliticalAffiliations() {
        return politicalAffiliations == null ? new ProfileListContainer() : politicalAffiliations;
    }

    public void setPoliticalAffiliations(ProfileListContainer politicalAffiliations) {
        this.politicalAffiliations = politicalAffiliations;
    }

    public ProfileListContainer getReligiousAffiliations() {
        return religiousAffiliations == null ? new ProfileListContainer() : religiousAffiliations;
    }

    public void setReligiousAffiliations(ProfileListContainer religiousAffiliations) {
        this.religiousAffiliations = religiousAffiliations;
    }
}
